package fido;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task source with the FIDO service's answer. */
public class CredentialCallback {
    public final TaskCompletionSource<Object> source;

    public CredentialCallback(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    public void onResult(Object answer) {
        // setResult throws if the task is already complete, so call this only once.
        source.setResult(answer);
    }
}
