/*
 * Holds server-sent control entries keyed by control code and answers three feature checks from
 * them: a forced-update prompt, a generator notice and an AI-content notice. requestControlConfig
 * fetches the list, merges it through setAllControlConfig and then runs the forced-update checks
 * on the merged map. The generator and forced-update validity checks first require version,
 * platform and content to be non-empty, then match comma-separated lists against the device and
 * app version. The isShow checks treat only showFlag 1 as show, and the content getters return the
 * stored text or an empty string.
 */
package com.evbevio.xingliu.manager

import android.content.Context
import android.os.Build
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ControlConfigEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import java.util.concurrent.ConcurrentHashMap

object ControlConfigManager {
    private const val CONTROL_CODE_FORCE_UPDATE = "force_update"// 强制升级
    private const val CONTROL_CODE_GENERATOR = "Illegal_information" // 生成器
    private const val CONTROL_CODE_AI_CREATE_INFORMATION = "AI_creat_information" // AI生成内容
    private const val PLATFORM_ANDROID = "android"

    /**
     * Entries are only added or replaced here, never removed, so a code missing from a later
     * response keeps its older entry.
     */
    private var mControlConfigs = ConcurrentHashMap<String, ControlConfigEntity>()

    fun setAllControlConfig(configs: List<ControlConfigEntity>?) {
        // Null or empty input leaves the map untouched.
        if (configs.isNullOrEmpty()) {
            return
        }
        // Entries with a null controlCode are dropped. A duplicate code later in the list
        // overwrites an earlier one.
        configs.forEach { config ->
            config.controlCode?.let {
                mControlConfigs.put(it, config)
            }
        }
    }

    /**
     * Fetches the control configs (control/list) and merges them in, then runs the forced-update
     * check. Returns the forced-update text when this version must update, otherwise null; a failed
     * request keeps the earlier configs and still runs the check on them.
     */
    suspend fun requestControlConfig(context: Context): String? {
        val result = HttpApiFactory.getActivityApiService().getControlConfig(mapOf("cid" to DeviceUtil.getCid()))
        if (result is NetResult.Success) {
            setAllControlConfig(result.data)
        }
        return if (isForceUpdateControlConfigValid(context) && isShowForceUpdateControlConfig()) {
            getForceUpdateControlConfigContent()
        } else {
            null
        }
    }

    /**
     * All three lists must match: channel must list Build.BRAND ignoring case, version must name
     * the exact current version name, and platform must list android. For example, channel " x, Y"
     * is split and trimmed into "x" and "Y", and a brand of "y" matches the second.
     */
    fun isGeneratorControlConfigValid(context: Context): Boolean {
        val controlConfig = mControlConfigs[CONTROL_CODE_GENERATOR]
            ?.takeIf {
                it.version.isNullOrEmpty().not() &&
                        it.platform.isNullOrEmpty().not() &&
                        it.content.isNullOrEmpty().not()
            } ?: return false
        // A null channel makes the whole check false.
        val isChannelValid = controlConfig.channel
            ?.splitToSequence(',')
            ?.map {
                it.trim()
            }
            ?.any {
                runCatching {
                    it.equals(other = Build.BRAND, ignoreCase = true)
                }.getOrDefault(false)
            } ?: return false
        if (isChannelValid.not()) {
            return false
        }
        val currentVersionName = AppUtil.getAppVersionName(context)
        // Matching is by exact text, not by range: only a listed name equal to the current version
        // name passes.
        val isVersionValid = controlConfig.version
            ?.splitToSequence(',')
            ?.map {
                it.trim()
            }
            ?.any {
                runCatching {
                    it.equals(other = currentVersionName, ignoreCase = true)
                }.getOrDefault(false)
            } ?: return false

        if (isVersionValid.not()) {
            return false
        }
        val platformAndroidValid = controlConfig.platform
            ?.splitToSequence(',')
            ?.map {
                it.trim()
            }
            ?.any {
                runCatching {
                    PLATFORM_ANDROID.equals(other = it, ignoreCase = true)
                }.getOrDefault(false)
            } ?: return false
        return platformAndroidValid
    }

    /**
     * Applies the same non-empty test on version, platform and content, but skips the channel and
     * version matching before reading showFlag.
     */
    fun isShowGeneratorControlConfig(): Boolean {
        val controlConfig = mControlConfigs[CONTROL_CODE_GENERATOR]
            ?.takeIf {
                it.version.isNullOrEmpty().not() &&
                        it.platform.isNullOrEmpty().not() &&
                        it.content.isNullOrEmpty().not()
            } ?: return false
        return controlConfig.showFlag == 1
    }

    fun getGeneratorControlConfigContent(): String {
        return mControlConfigs[CONTROL_CODE_GENERATOR]?.content ?: ""
    }

    /**
     * Unlike the generator check, there is no channel test. The version passes when
     * AppUtil.compareAppVersion(current, listed) returns zero or less for any one listed entry. A
     * comparison that throws counts as no match.
     */
    fun isForceUpdateControlConfigValid(context: Context): Boolean {
        val controlConfig = mControlConfigs[CONTROL_CODE_FORCE_UPDATE]
            ?.takeIf {
                it.version.isNullOrEmpty().not() &&
                        it.platform.isNullOrEmpty().not() &&
                        it.content.isNullOrEmpty().not()
            } ?: return false
        val currentVersionName = AppUtil.getAppVersionName(context)
        val isVersionValid = controlConfig.version
            ?.splitToSequence(',')
            ?.map {
                it.trim()
            }
            ?.any {
                runCatching {
                    AppUtil.compareAppVersion(
                        version1 = currentVersionName,
                        version2 = it
                    ) <= 0
                }.getOrDefault(false)
            } ?: return false

        if (isVersionValid.not()) {
            return false
        }
        // android must appear as one comma-separated entry, ignoring case; for example, "web,
        // Android" passes.
        val platformAndroidValid = controlConfig.platform
            ?.splitToSequence(',')
            ?.map {
                it.trim()
            }
            ?.any {
                runCatching {
                    PLATFORM_ANDROID.equals(other = it, ignoreCase = true)
                }.getOrDefault(false)
            } ?: return false
        return platformAndroidValid
    }

    fun isShowForceUpdateControlConfig(): Boolean {
        val controlConfig = mControlConfigs[CONTROL_CODE_FORCE_UPDATE]
            ?.takeIf {
                it.version.isNullOrEmpty().not() &&
                        it.platform.isNullOrEmpty().not() &&
                        it.content.isNullOrEmpty().not()
            }
            ?: return false
        return controlConfig.showFlag == 1
    }

    fun getForceUpdateControlConfigContent(): String {
        return mControlConfigs[CONTROL_CODE_FORCE_UPDATE]?.content ?: ""
    }

    /**
     * Unlike the other checks, content may be empty, and platform must equal "android" exactly,
     * case-sensitive and not as a list, so "Android" or "android,web" fails.
     */
    fun isShowAICreateInfoControlConfig(): Boolean {
        val controlConfig = mControlConfigs[CONTROL_CODE_AI_CREATE_INFORMATION] ?: return false
        return PLATFORM_ANDROID == controlConfig.platform && controlConfig.showFlag == 1
    }

    /**
     * Returns empty text when no entry exists for this code.
     */
    fun getAICreatInfoControlConfigContent(): String {
        return mControlConfigs[CONTROL_CODE_AI_CREATE_INFORMATION]?.content ?: ""
    }
}
