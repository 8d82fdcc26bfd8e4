// Stand-in for the custom widget library's LoadingDialogParam: a small working replacement written from this app's callers.
package com.lfh.custom.widget.dialog;

/** What the loading dialog shows. */
public class LoadingDialogParam {

    private String mMessage;

    public static Builder builder() {
        return new Builder();
    }

    public String getMessage() {
        return mMessage;
    }

    public static class Builder {

        private final LoadingDialogParam mParam = new LoadingDialogParam();

        public Builder setMessage(String message) {
            mParam.mMessage = message;
            return this;
        }

        public LoadingDialogParam build() {
            return mParam;
        }
    }
}
