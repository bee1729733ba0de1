/*
 * Fetches the chat room list for a device id and publishes the result through three
 * single-delivery event holders: a loading flag, the room list, or an error. getChatList raises
 * the loading flag and enqueues a Retrofit call. The callback parses the raw JSON with Gson into a
 * RoomListResponseBody and then fills exactly one of the list or error holders before clearing the
 * flag. Observers reach the holders through the three getters.
 */
package tr.com.cyriro.onlinedoctor.ui.main.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.com.cyriro.onlinedoctor.network.api.OnlineDoctorApi;
import tr.com.cyriro.onlinedoctor.network.response.RoomListResponseDTO;
import tr.com.cyriro.onlinedoctor.network.response.baseResponse.ErrorResponse;
import tr.com.cyriro.onlinedoctor.network.response.roomList.RoomListResponseBody;
import tr.com.cyriro.onlinedoctor.util.SingleLiveEvent;

public class RoomListViewModel extends ViewModel {
    private final SingleLiveEvent<List<RoomListResponseDTO>> roomListResponseDTOMutableLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> isLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<ErrorResponse> errorResponseMLD = new SingleLiveEvent<>();

    public void getChatList(String deviceId) {
        isLoading.setValue(true);
        // One ErrorResponse per request, created before the call so both callbacks can capture it;
        // every error branch fills and publishes this same object.
        ErrorResponse errorResponse = new ErrorResponse();
        OnlineDoctorApi.getOnlineDoctorGets().getChatListByDeviceID(deviceId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // For a non-2xx reply response.body() is null, Gson then yields null, and the last
                // branch reports the HTTP code and reason phrase.
                RoomListResponseBody body = new Gson().fromJson(response.body(), new TypeToken<RoomListResponseBody>() {
                }.getType());
                if (body != null) {
                    // Only an exact 200 counts; for example a 201 that has a body is still
                    // published as an error carrying 201.
                    if (response.code() == 200) {
                        // A responseStatus of 0 in the body marks success; any other value becomes
                        // the error code with the server's message, even though HTTP returned 200.
                        if (body.getResponseStatus() == 0) {
                            roomListResponseDTOMutableLiveData.setValue(body.getRoomListResponseDTOS());
                        } else {
                            errorResponse.setCode(body.getResponseStatus());
                            errorResponse.setMessage(body.getMessage());
                            errorResponseMLD.setValue(errorResponse);
                        }
                    } else {
                        errorResponse.setCode(response.code());
                        errorResponse.setMessage(response.message());
                        errorResponseMLD.setValue(errorResponse);
                    }
                } else {
                    errorResponse.setCode(response.code());
                    errorResponse.setMessage(response.message());
                    errorResponseMLD.setValue(errorResponse);
                }
                // setValue is enough here because Retrofit on Android runs callbacks on the main
                // thread; the flag is cleared only after the list or error has been published.
                isLoading.setValue(false);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // postValue can be called from any thread; on a transport failure only the message
                // is filled in, with a fixed text.
                isLoading.postValue(false);
                errorResponse.setMessage("Beklenmeyen Bir Hata Meydana Geldi");
                errorResponseMLD.postValue(errorResponse);
            }
        });
    }

    public SingleLiveEvent<Boolean> getIsLoading() {
        return isLoading;
    }

    public SingleLiveEvent<List<RoomListResponseDTO>> getRoomListResponseDTOMutableLiveData() {
        return roomListResponseDTOMutableLiveData;
    }

    public SingleLiveEvent<ErrorResponse> getErrorResponseMLD() {
        return errorResponseMLD;
    }
}
