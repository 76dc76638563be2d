/*
 * Turns incoming deep links into one pending navigation task and runs it later against a Context.
 * Two sources fill the pending slot: parseIntentScheme reads a launch Intent's URI path and query,
 * and parseSolarEngineScheme builds a task from a JSON result that setSolarEngineSchemeTask then
 * stores. tryExecuteSchemeTask sends the pending task to an activity launch or an event-bus post
 * and then clears it, so each stored task runs at most once. When a task is stored after an
 * execution attempt has already happened, setSolarEngineSchemeTask also posts
 * ParseSolarEngineSchemeSucceedEvent.
 */
package com.evbevio.xingliu.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.ParseSolarEngineSchemeSucceedEvent
import com.evbevio.xingliu.data.event.post

import org.json.JSONObject

object SchemeTaskManager {

    /**
     * Holds at most one pending task: a later parse overwrites an unexecuted earlier one, and
     * tryExecuteSchemeTask resets it to null.
     */
    private var schemeTask: SchemeTaskType? = null

    /**
     * Only the URI path picks the branch; scheme and host are ignored. For example, a path of
     * "/modeldetail" with query id=42 stores ModelDetail("42"). An unknown path or a missing
     * required parameter returns early and leaves any earlier pending task in place.
     */
    fun parseIntentScheme(intent: Intent) {
        val data = intent.data ?: return
        val deeplinkType = data.path ?: return
        when (deeplinkType) {
            SCHEME_TYPE_MODEL_DETAIL -> {
                val id = data.getQueryParameter("id") ?: return
                schemeTask = SchemeTaskType.ModelDetail(modelId = id)
            }

            SCHEME_TYPE_WEB -> {
                // Only the exact value "1" turns the title bar on; a missing parameter or any
                // other value gives false.
                val shouldShowNavTitleBar = data.getQueryParameter("showNavTitleBar") == "1"
                val url = data.getQueryParameter("url") ?: return
                schemeTask =
                    SchemeTaskType.Web(url = url, showNavTitleBar = shouldShowNavTitleBar)
            }

            SCHEME_TYPE_IMAGE_DETAIL -> {
                val id = data.getQueryParameter("id") ?: return
                schemeTask = SchemeTaskType.ImageDetail(imageId = id)
            }

            SCHEME_TYPE_PLAY_CASE_DETAIL -> {
                val id = data.getQueryParameter("id") ?: return
                schemeTask = SchemeTaskType.PlayCaseDetail(playConfigId = id)
            }
        }
    }

    /**
     * Set on the first execution attempt and never cleared here, so setSolarEngineSchemeTask can
     * tell that a task arrived after that attempt.
     */
    private var isTryExecuteSchemeTask = false

    /**
     * The flag is set before dispatch, even when nothing is pending, so a task parsed later is
     * recognized as late.
     */
    fun tryExecuteSchemeTask(context: Context) {
        isTryExecuteSchemeTask = true
        when (val task = schemeTask) {
            is SchemeTaskType.ModelDetail -> {
                ModelDetailActivity.startActivity(
                    context = context,
                    modelId = task.modelId,
                )
            }

            is SchemeTaskType.Web -> {
                CommWebPageActivity.startNormalWebActivity(
                    context = context,
                    url = task.url,
                    showTitle = task.showNavTitleBar
                )
            }

            is SchemeTaskType.ImageDetail -> {
                val intent = Intent(context, ImageDetailActivity::class.java).apply {
                    putExtra("uuid", task.imageId)
                }
                context.startActivity(intent)
            }

            // IMG1 opens no screen; it posts an event with true and sets two flags on
            // NewFeatureGuideManager.
            SchemeTaskType.IMG1 -> {
                LiveEventBusUtil.post(Events.EVENT_IMG1_GUIDE_FROM_DEEPLINK, true)
                NewFeatureGuideManager.apply {
                    isNeedSwitchIMG1ModelBySystem = true
                    isBaseModelGuideRedDotShow = true
                }
            }

            is SchemeTaskType.PlayCaseDetail -> {
                // The play case is not opened here; its id is posted on the event bus for an
                // observer to handle.
                LiveEventBusUtil.post(Events.EVENT_JUMP_PLAY_CASE_FROM_DEEPLINK, task.playConfigId)
            }

            null -> {}
        }
        // Clearing after dispatch keeps a repeated call from opening the same screen twice.
        schemeTask = null
    }

    /**
     * Returns a task without storing it. The scheme URL's path only selects the variant, while the
     * value under SOLAR_ENGINE_KEY_SDL_LINK becomes the id or web path. An unknown path yields
     * null.
     */
    fun parseSolarEngineScheme(result: JSONObject): SchemeTaskType? {
        val deepLinkContent = result.optString(SOLAR_ENGINE_KEY_SDL_LINK) ?: return null
        val schemeUrl = result.optString(SOLAR_ENGINE_KEY_SCHEME_URl) ?: return null
        val rule = Uri.parse(schemeUrl)
        // The path of the scheme url selects the task type
        val ruleId = rule.path ?: return null

        return when (ruleId) {
            SCHEME_TYPE_WEB -> {
                // Every occurrence of the marker becomes "/", so content "a" + marker + "b" gives
                // "a/b", which is appended to SOLAR_ENGINE_WEB_ROOT without adding a separator.
                val replacedContent = deepLinkContent.replace(SOLAR_ENGINE_WEB_PARAM_REPLACE, "/")
                val url = SOLAR_ENGINE_WEB_ROOT + replacedContent
                SchemeTaskType.Web(
                    url = url,
                    showNavTitleBar = false,
                )
            }
            SCHEME_TYPE_PLAY_CASE_DETAIL -> {
                SchemeTaskType.PlayCaseDetail(playConfigId = deepLinkContent)
            }
            SCHEME_TYPE_MODEL_DETAIL -> {
                SchemeTaskType.ModelDetail(modelId = deepLinkContent)
            }
            SCHEME_TYPE_IMAGE_DETAIL -> {
                SchemeTaskType.ImageDetail(imageId = deepLinkContent)
            }
            // IMG1 is built only here; parseIntentScheme has no branch for it.
            SCHEME_TYPE_IMG1 -> {
                SchemeTaskType.IMG1
            }
            else -> null
        }
    }

    /**
     * A null result is ignored so a failed parse cannot wipe a task already taken from an Intent;
     * otherwise it replaces any pending task.
     */
    fun setSolarEngineSchemeTask(schemeTask: SchemeTaskType?) {
        if (schemeTask == null) return
        this.schemeTask = schemeTask
        if (isTryExecuteSchemeTask) {
            ParseSolarEngineSchemeSucceedEvent.post()
        }
    }

    sealed class SchemeTaskType(val type: String) {
        data class Web(
            val url: String,
            val showNavTitleBar: Boolean
        ) : SchemeTaskType(SCHEME_TYPE_WEB)

        data class ModelDetail(val modelId: String) : SchemeTaskType(SCHEME_TYPE_MODEL_DETAIL)

        data class ImageDetail(val imageId: String) : SchemeTaskType(SCHEME_TYPE_IMAGE_DETAIL)

        data class PlayCaseDetail(val playConfigId: String) :
            SchemeTaskType(SCHEME_TYPE_PLAY_CASE_DETAIL)

        data object IMG1: SchemeTaskType(SCHEME_TYPE_IMG1)
    }

    /**
     * Path constants are matched by exact, case-sensitive equality against Uri.path, so the
     * leading slash and letter case must match.
     */
    private const val SCHEME_TYPE_MODEL_DETAIL = "/modeldetail"

    private const val SCHEME_TYPE_IMAGE_DETAIL = "/imagedetail"

    private const val SCHEME_TYPE_WEB = "/web"

    private const val SCHEME_TYPE_PLAY_CASE_DETAIL = "/playCase"

    private const val SCHEME_TYPE_IMG1 = "/IMG1"

    private const val SOLAR_ENGINE_KEY_SDL_LINK = "sedp_link"

    private const val SOLAR_ENGINE_KEY_SCHEME_URl = "sedp_urlscheme"

    private const val SOLAR_ENGINE_WEB_ROOT = "https://www.webapp.example/mobile"

    private const val SOLAR_ENGINE_WEB_PARAM_REPLACE = "WEBBEW"

}
