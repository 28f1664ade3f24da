/*
 * Builds the page from the three strings newInstance puts in its arguments: the background URL
 * goes to Glide, and the model uuid and model path go to a Delegate and the MyGLRenderer that
 * draws it. The renderer runs on a GLSurfaceView created in code and added to liveLayout, whose
 * pause and resume follow the fragment's. onDestroyView releases the delegate and removes the
 * surface, and onViewCreated builds both anew when the view comes back.
 */
package icu.bestie.mage.selectModel

import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.databinding.FragmentModelOneBinding
import icu.bestie.mage.live2d.newLive2d.Delegate
import icu.bestie.mage.live2d.newLive2d.MyGLRenderer

/**
 * One companion's page in the carousel: its background image with its Live2D model over it. The
 * spinner shows until the background has loaded.
 */
class ModelFragment : BaseFragment<FragmentModelOneBinding>() {

    private var glSurfaceView: GLSurfaceView? = null
    private var delegate: Delegate? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentModelOneBinding =
        FragmentModelOneBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Both listener outcomes hide the spinner, so it never stays up after a failed load.
        binding.loading.visibility = View.VISIBLE
        Glide.with(this).load(args.getString(MODEL_BG_URL))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    // Reads the nullable _binding, so a callback that arrives while no binding is
                    // held does nothing.
                    _binding?.loading?.visibility = View.GONE
                    // Returning false lets Glide go on to show the resource, or the error, on the
                    // target as usual.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    _binding?.loading?.visibility = View.GONE
                    return false
                }
            })
            .into(binding.imageView)

        // A missing argument becomes an empty string instead of failing here.
        val delegate = Delegate(requireActivity(), args.getString(BOT_MODEL_UUID) ?: "")
        this.delegate = delegate
        val renderer = MyGLRenderer(delegate)
        renderer.plugModel(args.getString(PATH_MODEL) ?: "")
        glSurfaceView = GLSurfaceView(requireContext()).apply {
            // Asks for an OpenGL ES 2 context; this has to be set before setRenderer.
            setEGLContextClientVersion(2)
            setRenderer(renderer)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
        binding.liveLayout.addView(glSurfaceView)
    }

    override fun onResume() {
        super.onResume()
        glSurfaceView?.onResume()
    }

    override fun onPause() {
        // The surface is paused before the fragment, so its rendering stops first.
        glSurfaceView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The delegate is destroyed and both references dropped before the views go, so no later
        // lifecycle call reaches the old surface.
        delegate?.destroy()
        delegate = null
        glSurfaceView = null
        binding.liveLayout.removeAllViews()
        super.onDestroyView()
    }

    companion object {
        private const val PATH_MODEL = "pathModel"
        private const val MODEL_BG_URL = "modelBgUrl"
        private const val BOT_MODEL_UUID = "botModelUuid"

        @JvmStatic
        fun newInstance(pathModel: String, modelBgUrl: String, botModelUuid: String): ModelFragment =
            ModelFragment().apply {
                arguments = bundleOf(
                    PATH_MODEL to pathModel,
                    MODEL_BG_URL to modelBgUrl,
                    BOT_MODEL_UUID to botModelUuid
                )
            }
    }
}
