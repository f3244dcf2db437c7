package weather;

import java.util.List;

/** Answer of one weather service request: the body as a one-element list, or the failure. */
public interface ResultCallback<T> {
    void onSuccess(List<T> body);

    void onFailure(Throwable error);
}
