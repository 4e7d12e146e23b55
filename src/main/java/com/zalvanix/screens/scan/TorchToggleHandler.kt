/*
 * Applies a torch on or off state: swaps the torch button icon to the matching flash drawable,
 * then asks the CameraX camera control to switch the torch.
 */
package com.zalvanix.screens.scan

import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.core.content.ContextCompat
import com.zalvanix.R

class TorchToggleHandler constructor(
     private val fragment: ScanFragment,
     private val torchController: Camera
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        with(fragment) {
            // requireView and requireContext throw IllegalStateException when the fragment has no
            // view or context, so invoke only while the view exists.
            requireView().findViewById<ImageView>(R.id.torch).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), if (isOn) {
                        R.drawable.ic_flash_on
                    } else {
                        R.drawable.ic_flash_off
                    })
            )

            // enableTorch is asynchronous and its returned future is not awaited here, so the icon
            // changes before the torch does.
            torchController.cameraControl.enableTorch(isOn)
        }
    }
}
