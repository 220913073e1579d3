// Stand-in for the Facebook SDK's callback type, under the name the game's build gave it.
package com.facebook;

public interface n<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(q error);
}
