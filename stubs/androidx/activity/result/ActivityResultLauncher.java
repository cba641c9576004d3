package androidx.activity.result;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher (androidx.activity 1.2 and later). The
 * served releases that hold it need lifecycle 2.3, while this build keeps lifecycle at 2.2.0 and
 * androidx.activity at 1.1.0. PictureSelector names the type in one forResult overload, which the
 * app never calls; javac only needs the type to pick forResult(int).
 */
public abstract class ActivityResultLauncher<I> {
}
