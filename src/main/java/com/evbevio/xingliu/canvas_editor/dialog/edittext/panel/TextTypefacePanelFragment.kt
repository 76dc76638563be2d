/*
 * On view setup it fetches two font lists at the same time in lifecycleScope and discards any
 * request that failed. It merges the rest and groups them by familyName. Each group is reduced to
 * its first font, which carries the whole group when there is more than one.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext.panel

import androidx.lifecycle.lifecycleScope

import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.canvas_editor.databinding.CanvasTextEditPanelTypefaceBinding
import com.evbevio.xingliu.data.api.HttpApiFactory

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TextTypefacePanelFragment: LibBaseFragment<CanvasTextEditPanelTypefaceBinding>() {

    override fun initView() {
        requestFontData()
    }

    private fun requestFontData() {
        lifecycleScope.launch {
            // Each request is wrapped in runCatching so one failure does not cancel or fail the
            // other.
            val deferred = listOf(
                async { runCatching { HttpApiFactory.canvasApiService.getLibFont() } },
                async { runCatching { HttpApiFactory.canvasApiService.getGoogleFont() } }
            )

            val responseList = deferred.awaitAll()

            // Failed results become null and are removed before the lists are flattened.
            val fontList = responseList.mapNotNull { result ->
                result.getOrElse { null }
            }.flatten()

            // For example, three fonts sharing a family become one entry whose
            // sameFamilyNameFontList holds all three, while a single font has no list attached.
            val groupedFontList = fontList.groupBy { it.familyName }.map { (_, fontList) ->
                    fontList.first().also { fontModel ->
                        if (fontList.size > 1) {
                            fontModel.sameFamilyNameFontList = fontList.toMutableList()
                        }
                    }
                }
        }
    }
}
