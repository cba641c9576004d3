/*
 * Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity 1.2 and later).
 * The build has androidx.activity 1.1.0 (through fragment 1.2.4); a newer one would need newer
 * lifecycle and savedstate libraries at run time. The served PictureSelector names this type in
 * one of its forResult overloads, so javac needs it to choose forResult(int). Nothing here
 * launches it; it has no members because no caller uses any.
 */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
