// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): reports whether posting events succeeded.
package com.belrorix.corekit.metrics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UploadResultCallback implements Callback<Void> {
    private final SnapViewEventRepository.UploadCallback callback;

    UploadResultCallback(SnapViewEventRepository.UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        callback.onUploadComplete(response.isSuccessful());
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        callback.onUploadComplete(false);
    }
}
