/*
 * Shows the collected answers in a preview list. When the share button is pressed, it renders
 * every row into one tall bitmap, saves it to the media store and offers it through a share
 * chooser. The ViewModel is scoped to the activity, so it reads the answers and driver name
 * written by earlier screens, while the plate comes from shared preferences. The saved image's URI
 * passes through the ViewModel before shareImage reads it back.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.databinding.PreviewFormFragmentBinding

class PreviewFormFragment : Fragment() {

    private var _binding: PreviewFormFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val preoperacionalViewModel: PreoperacionalViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PreviewFormFragmentBinding.inflate(layoutInflater)

        val sharedPreference = requireContext().getSharedPreferences(getString(R.string.SPREF), Context
            .MODE_PRIVATE)

        val placa = sharedPreference.getString("strPlacaTitle", "")

        // The adapter gets a copy of the answers, so later additions in the ViewModel do not
        // change this list.
        binding.respuestasPreview.adapter = PreviewFormAdapter(
            requireContext(),
            ArrayList(preoperacionalViewModel.preoperacionalAnswers),
            placa!!,
            preoperacionalViewModel.fullNameConductor)

        setUpButton()

        return binding.root
    }

    private fun setUpButton() {
        binding.botonCompartir.setOnClickListener {
            createPreviewImage()
        }
    }

    private fun createPreviewImage() {
        //control de descarga del lv
        val adapter = binding.respuestasPreview.adapter
        val itemsCount = adapter.count
        val paint = Paint()

        //Almacenar en caché de memoria los elementos renderizados
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // maxMemory is in KB, but the default sizeOf counts every entry as 1, so the limit acts as
        // an entry count; for example, 262144 KB gives 32768 entries.
        val cacheSize = maxMemory / 8
        val bitmapCache = LruCache<String, Bitmap>(cacheSize)

        var totalHeight = 0

        for (i in 0 until itemsCount) {
            // Each row is measured at the list's exact width with unbounded height, so its full
            // height counts toward the sum used for the final bitmap.
            val view = adapter.getView(i, null, binding.respuestasPreview)
            //medimos la vista antes de generar el mapa de bits
            view.measure(View.MeasureSpec.makeMeasureSpec(binding.respuestasPreview.width, View.MeasureSpec
                .EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            val bitmap = view.drawingCache
            if (bitmap != null) {
                bitmapCache.put(i.toString(), bitmap)
            }
            totalHeight += view.measuredHeight
        }
        // createBitmap rejects a zero width or height, so the list must already be laid out and
        // hold at least one row.
        val bitmap = Bitmap.createBitmap(binding.respuestasPreview.width, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        var yPosition = 0
        for (i in 0 until itemsCount) {
            // A row missing from the cache is skipped and adds no height, so the rows after it
            // shift up.
            val bmp = bitmapCache.get(i.toString())
            bmp?.let { canvas.drawBitmap(it, 0f, yPosition.toFloat(), paint) }
            yPosition += bmp?.height ?: 0
            // Recycled right after drawing, because the composite bitmap already holds its pixels.
            bmp?.recycle()
        }

        val resolver = requireContext().contentResolver
        // insertImage returns the content URI of the saved image as a string, which is what the
        // share intent sends, or null when the image could not be saved.
        val path = MediaStore.Images.Media.insertImage(resolver, bitmap, "Preview Image", null)
        if (path == null) {
            Toast.makeText(requireContext(), "No se pudo guardar la imagen, vuelva a intentar.", Toast.LENGTH_LONG).show()
            return
        }
        // Stored before shareImage, which reads the URI back from the ViewModel.
        preoperacionalViewModel.setPreviewImageUri(path)
        shareImage()
    }

    private fun shareImage() {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, preoperacionalViewModel.previewImageUri)
        }
        // With a null title the chooser shows its default heading.
        startActivity(Intent.createChooser(share, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
