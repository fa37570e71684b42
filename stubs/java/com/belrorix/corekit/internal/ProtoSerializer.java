// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): stores lists of events as text (JSON here).
package com.belrorix.corekit.internal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class ProtoSerializer {
    private final Gson gson = new Gson();

    public String serialize(List<?> items) {
        return gson.toJson(items);
    }

    /** The items stored in data, or an empty list when data is null or empty. */
    public <T> List<T> deserialize(Class<T> type, String data) {
        if (data == null || data.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> items = gson.fromJson(data, TypeToken.getParameterized(List.class, type).getType());
        return items == null ? new ArrayList<>() : items;
    }
}
