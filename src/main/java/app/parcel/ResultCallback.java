/*
 * Callback interface that receives a ModuleCallback through onResult.
 */
package app.parcel;

public interface ResultCallback {
    void onResult(ModuleCallback moduleCallback);
}
