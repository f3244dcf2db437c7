// Stand-in for the QQ open SDK's IUiListener (Maven Central does not serve the SDK), written from the
// app's listeners (QqEnterActivity, QqLoginCallback).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
