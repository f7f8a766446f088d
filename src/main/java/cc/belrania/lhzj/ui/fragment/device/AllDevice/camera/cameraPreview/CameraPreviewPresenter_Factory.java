/*
 * Supplies CameraPreviewPresenter instances for Dagger: create returns one shared factory, and
 * each get call builds a new presenter through the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import dagger.internal.Factory;

public final class CameraPreviewPresenter_Factory implements Factory<CameraPreviewPresenter> {
    private static final CameraPreviewPresenter_Factory INSTANCE = new CameraPreviewPresenter_Factory();

    @Override
    public CameraPreviewPresenter get() {
        return new CameraPreviewPresenter();
    }

    public static CameraPreviewPresenter_Factory create() {
        return INSTANCE;
    }

}
