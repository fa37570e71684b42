// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the error body of a refused token (JSON {"error": ...}).
package com.belrorix.corekit.models;

public final class TokenErrorResponse {
    private String error;

    public String getError() {
        return error;
    }
}
