/*
 * Collects device facts for the rest of the app: build strings, screen size in pixels and inches,
 * the vendor ROM name, the network type and several identifiers. init must run first. It stores
 * the application context that the lazy resolution, the Android ID and the network-availability
 * check read, computes the physical screen size once, and loads or creates the persisted cid. The
 * Android ID, MAC and IMEI getters return an empty string until updatePrivacy(true) is called.
 * After consent, each caches its first non-null result in a private field for later calls.
 */
package com.evbevio.xingliu.tool

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.math.RoundingMode
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlin.math.sqrt
import kotlin.random.Random

/**
 * A process-wide singleton, so values set by init and updatePrivacy are seen by every caller.
 */
object DeviceUtil {

    /**
     * Set only by init, and lateinit, so getScreenPhysicalSize throws
     * UninitializedPropertyAccessException if it is called before init.
     */
    private lateinit var mScreenPhysicalSize: ScreenPhysicalSize
    private lateinit var mApplicationContext: Context
    /**
     * Consent gate for the identifier getters; it stays false until updatePrivacy is called, so
     * those getters return empty strings by default.
     */
    private var mPrivacy: Boolean = false
    private const val DEVICE_CID: String = "deviceCid"
    private var mCid: String = ""
    /**
     * Computed on the first getScreenResolution call and then kept. A read before init fails on
     * the lateinit context inside the try, so (0, 0) is cached for the rest of the process.
     */
    private val mScreenResolution: Pair<Int, Int> by lazy {
        try {
            val windowManager =
                mApplicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }

    /**
     * 初始化，并存储设备cid
     */
    fun init(applicationContext: Context) {
        // Stored first because the lazy resolution, getAndroidId and isNetworkAvailable all read
        // this context.
        mApplicationContext = applicationContext
        mScreenPhysicalSize = initScreenPhysicalSize(applicationContext)
        // A null from the store becomes an empty string, so the blank check below starts creation
        // of a new cid.
        mCid = KVStoreUtil.getSPString(DEVICE_CID) ?: ""
        if (mCid.isNullOrBlank()) {
            // The new cid is the current epoch millis followed by eight random letters; for
            // example, millis 123456 with letters abcdefgh give "123456abcdefgh".
            mCid = "${Date().time}${generateRandomLowercaseString()}"
            // Persisted so the same cid comes back after a restart; calling init again reuses it
            // instead of generating another.
            KVStoreUtil.putSPValue(DEVICE_CID, mCid)
        }
    }

    /**
     * 获取cid
     */
    fun getCid() = mCid

    /**
     * Eight independent picks from a to z, which gives 26^8 possible strings.
     */
    private fun generateRandomLowercaseString(): String {
        return (1..8)
            .map { ('a'..'z').random(Random) }
            .joinToString("")
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        // The elvis fallbacks in these Build getters turn a null platform value into an empty
        // string.
        return Build.MODEL ?: ""
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND ?: ""
    }

    /**
     * 获取操作系统版本
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE ?: ""
    }

    /**
     * 获取Android SDK版本
     */
    fun getAndroidSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 获取设备硬件信息（可能不是唯一标识）
     */
    fun getHardwareName(): String {
        return Build.HARDWARE ?: ""
    }

    /**
     * 获取本机宽高
     */
    fun getScreenResolution(): Pair<Int, Int> {
        return mScreenResolution
    }


    /**
     * 获取详细系统名称
     */
    fun getSystemName(): String {
        // Checks run in this order and the first match wins, so a device exposing several of these
        // properties reports the earlier one. Each check treats a reflection failure as no match,
        // which leaves "Android" when none apply.
        return when {
            isMiui() -> "MIUI"
            isEmui() -> "EMUI"
            isColorOs() -> "ColorOS"
            isOxygenOs() -> "OxygenOS"
            isOneUi() -> "One UI"
            else -> "Android" // 默认系统名称
        }
    }

    /**
     * 获取 Android ID
     */
    private var mAndroidID: String? = null
    /**
     * Returns empty without touching the cache while consent is off. The first consented read is
     * cached, even an empty one, so later calls don't query Settings again.
     */
    fun getAndroidId(): String {
        if (!mPrivacy) return ""
        mAndroidID?.let { return it }
        val androidId = Settings.Secure.getString(
            mApplicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
        mAndroidID = androidId
        return androidId
    }

    /**
     * Calls SystemProperties.get(String) through reflection. This can throw if the class or method
     * is missing, and each is* caller wraps it in try/catch.
     */
    private fun getSystemProperty(key: String): String? {
        return Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    }

    /**
     * 判断是否为 MIUI 系统
     */
    private fun isMiui(): Boolean {
        return try {
            val property = getSystemProperty("ro.miui.ui.version.name")
            // A null or empty property means the device is not this ROM.
            !property.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否为 EMUI 系统
     */
    private fun isEmui(): Boolean {
        return try {
            val property = getSystemProperty("ro.build.version.emui")
            !property.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否为 ColorOS 系统
     */
    private fun isColorOs(): Boolean {
        return try {
            val property = getSystemProperty("ro.oppo.version")
            !property.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否为 OxygenOS 系统
     */
    private fun isOxygenOs(): Boolean {
        return try {
            val property = getSystemProperty("ro.oxygen.version")
            !property.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否为 One UI 系统
     */
    private fun isOneUi(): Boolean {
        // 通过检测特定的系统属性来判断
        return try {
            val property = getSystemProperty("ro.build.display.id")
            // Unlike the other checks, this one searches the build display id for a substring,
            // ignoring case; a null property gives false.
            property?.contains("One UI", true) == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Device ID 不获取，固定返回空字符串
     */
    private fun getDeviceId(): String {
        return ""
    }

    // MAC 地址
    private var macAddress: String? = null
    /**
     * Consent gate first, then the cached value if there is one. Otherwise it takes the
     * WifiManager address, then overrides it with the wlan0 hardware address when that interface
     * reports one.
     */
    fun getMacAddress(context: Context?): String {
        if (!mPrivacy) return ""
        macAddress?.let { return it }
        if (context == null) {
            return ""
        }
        // 从WifiManager获取
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A null result here leaves the cache empty, so the next call tries both sources again
        // unless the loop below sets a value.
        macAddress = wifiManager.connectionInfo.macAddress

        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 is used, and the first one with a hardware
                // address ends the loop.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes = nif.hardwareAddress ?: continue
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte prints as two uppercase hex digits plus a colon, with negative
                    // bytes shown unsigned. For example, bytes 0x0A and 0xFF give "0A:FF:" before
                    // the trailing colon is removed.
                    res1.append(String.format("%02X:", b))
                }

                // The guard stops deleteCharAt from failing on an empty address array; in that
                // case an empty string is cached.
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                macAddress = res1.toString()
                break
            }
        } catch (ex: Exception) {
            // If enumeration fails, whatever WifiManager returned is kept.
            ex.printStackTrace()
        }
        return macAddress ?: ""
    }

    /**
     * 获取设备 IMEI (需要 READ_PHONE_STATE 权限)
     * @return 获取到的 IMEI，如果权限不足或无法获取则返回空字符串
     */
    private var imei: String? = null
    /**
     * Consent gate and cache as in getMacAddress. Without READ_PHONE_STATE the cached value
     * becomes an empty string, so a permission granted later changes nothing for the rest of the
     * process.
     */
    fun getImei(context: Context?): String {
        if (!mPrivacy) return ""
        imei?.let { return it }
        if (context == null) {
            return ""
        }
        // An exception here leaves imei as it was, so a null cache lets the next call retry.
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei = if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                telephonyManager.imei ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            //内部已通过判空处理，不处理异常
        }
        return imei ?: ""
    }

    /**
     * 获取设备当前网络状态 (WiFi, 移动数据, 未知)
     * @return 网络状态描述字符串
     */
    fun getNetworkInfo(context: Context?): String {
        // A null context gives a fixed label instead of an exception; every result is a display
        // string.
        if (context == null) {
            return "Unknown Network"
        }
        // The ContextCompat lookups return null rather than casting, and the null checks below
        // rely on that.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)

        return if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            // Null capabilities, for example when there is no active network, give "No Active
            // Network".
            if (networkCapabilities != null) {
                when {
                    // Wi-Fi is tested before cellular, so a network with both transports reports
                    // Wi-Fi; transports such as ethernet fall to "Unknown Network".
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        // The cellular generation is read only when READ_PHONE_STATE is granted.
                        if (ActivityCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_PHONE_STATE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // 没有权限则无法获取运营商网络类型
                            "Unknown Network"
                        } else {
                            // 进一步区分是 2G/3G/4G/5G
                            when (telephonyManager?.dataNetworkType) {
                                // Maps radio technologies to generations; unlisted types, or a
                                // null TelephonyManager, give "Unknown Mobile Network".
                                TelephonyManager.NETWORK_TYPE_GPRS,
                                TelephonyManager.NETWORK_TYPE_EDGE -> "2G"

                                TelephonyManager.NETWORK_TYPE_UMTS,
                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                TelephonyManager.NETWORK_TYPE_HSPA,
                                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"

                                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                                else -> "Unknown Mobile Network"
                            }
                        }
                    }

                    else -> "Unknown Network"
                }
            } else {
                "No Active Network"
            }
        } else {
            "ConnectivityManager Not Available"
        }
    }

    /**
     * Built once by initScreenPhysicalSize; all zeros mean the metrics were unavailable.
     */
    data class ScreenPhysicalSize(
        val widthInches: Float, // 宽度（英寸）
        val heightInches: Float, // 高度（英寸）
        val diagonalInches: Double // 对角线（英寸）
    )

    /**
     * 获取屏幕物理尺寸
     *
     * @return 对角线尺寸（英寸），保留一位小数
     */
    fun getScreenPhysicalSize(): String {
        /**
         * Formats the value cached at init with HALF_UP; for example, 6.25 gives "6.3" and 6.24
         * gives "6.2".
         */
        val diagonal = mScreenPhysicalSize.diagonalInches
        return DecimalFormat("0.0").apply {
            // English symbols keep a dot as the decimal separator whatever the device locale is.
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            roundingMode = RoundingMode.HALF_UP
        }.format(diagonal)
    }

    /**
     * Called only from init, so the size uses the metrics as they were at that moment.
     */
    private fun initScreenPhysicalSize(context: Context?): ScreenPhysicalSize {
        if (context == null) {
            return ScreenPhysicalSize(0f, 0f, 0.0)
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val displayMetrics = DisplayMetrics()

        // Without a display, the metrics keep their zero defaults and the dpi guard below returns
        // zeros.
        if (windowManager?.defaultDisplay != null) {
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
        }

        return try {
            // 通过像素尺寸和DPI计算
            val widthPixels = displayMetrics.widthPixels.toFloat()
            val heightPixels = displayMetrics.heightPixels.toFloat()
            val xdpi = displayMetrics.xdpi  // 水平DPI
            val ydpi = displayMetrics.ydpi  // 垂直DPI

            // 防止除零异常
            if (xdpi <= 0 || ydpi <= 0) {
                return ScreenPhysicalSize(0f, 0f, 0.0)
            }

            // 计算宽高（英寸）
            val widthInches = widthPixels / xdpi
            val heightInches = heightPixels / ydpi

            // 计算对角线（勾股定理）
            val diagonalInches = sqrt(
                (widthInches * widthInches + heightInches * heightInches).toDouble()
            )
            ScreenPhysicalSize(widthInches, heightInches, diagonalInches)

        } catch (e: Exception) {
            e.printStackTrace()
            ScreenPhysicalSize(0f, 0f, 0.0)
        }
    }

    /**
     * 检查网络可用性
     */
    fun isNetworkAvailable(): Boolean {
        // Needs init to have run. A null active network gives false, and only Wi-Fi, cellular or
        // ethernet transports count; this tests the transport, not whether the network has working
        // internet.
        val connectivityManager =
            mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * 判断是否为华为设备
     */
    fun isHuaweiDevice(): Boolean {
        // A case-insensitive match on either the manufacturer or the brand is enough in each
        // vendor check.
        return Build.MANUFACTURER.equals("huawei", ignoreCase = true) ||
                Build.BRAND.equals("huawei", ignoreCase = true)
    }

    /**
     * 判断是否为小米设备
     */
    fun isXiaomiDevice(): Boolean {
        // Several brand names count toward this one vendor.
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) ||
                Build.BRAND.equals("xiaomi", ignoreCase = true) ||
                Build.BRAND.equals("redmi", ignoreCase = true) ||
                Build.BRAND.equals("poco", ignoreCase = true)
    }

    /**
     * 判断是否为OPPO设备
     */
    fun isOppoDevice(): Boolean {
        return Build.MANUFACTURER.equals("oppo", ignoreCase = true) ||
                Build.BRAND.equals("oppo", ignoreCase = true)
    }

    /**
     * 判断是否为VIVO设备
     */
    fun isVivoDevice(): Boolean {
        return Build.MANUFACTURER.equals("vivo", ignoreCase = true) ||
                Build.BRAND.equals("vivo", ignoreCase = true)
    }

    /**
     * 判断是否为IQOO设备
     */
    fun isIqooDevice(): Boolean {
        return Build.MANUFACTURER.equals("iqoo", ignoreCase = true) ||
                Build.BRAND.equals("iqoo", ignoreCase = true)
    }

    /**
     * 判断是否为荣耀设备
     */
    fun isHonorDevice(): Boolean {
        return Build.MANUFACTURER.equals("honor", ignoreCase = true) ||
                Build.BRAND.equals("honor", ignoreCase = true)
    }

    /**
     * 判断是否为一加设备
     */
    fun isOneplusDevice(): Boolean {
        return Build.MANUFACTURER.equals("oneplus", ignoreCase = true) ||
                Build.BRAND.equals("oneplus", ignoreCase = true)
    }

    /**
     * 判断是否为三星设备
     */
    fun isSamsungDevice(): Boolean {
        return Build.MANUFACTURER.equals("samsung", ignoreCase = true) ||
                Build.BRAND.equals("samsung", ignoreCase = true)
    }

    /**
     * 判断是否为真我设备
     */
    fun isRealmeDevice(): Boolean {
        return Build.MANUFACTURER.equals("realme", ignoreCase = true) ||
                Build.BRAND.equals("realme", ignoreCase = true)
    }

    /**
     * Only flips the gate. Identifiers cached while consent was on stay in memory and come back if
     * consent is switched on again.
     */
    fun updatePrivacy(allowCollectPrivacy: Boolean) {
        mPrivacy = allowCollectPrivacy
    }
}
