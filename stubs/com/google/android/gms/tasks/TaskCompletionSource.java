// Stand-in for Play services' TaskCompletionSource: holds the result that completes the task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private TResult result;

    public void setResult(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }
}
