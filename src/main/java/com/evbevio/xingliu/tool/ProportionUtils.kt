/*
 * Maps aspect-ratio labels such as "9:16" to pixel sizes for several generation modes, and finds
 * the label nearest to a given width and height. Each lookup table is a private map that is filled
 * on its first call while empty and then reused. getProportion matches by nearest ratio, while the
 * width and height getters need an exact label. Any label missing from a table gets a fixed
 * default rather than an error.
 */
package com.evbevio.xingliu.tool

import kotlin.math.abs

object ProportionUtils {

    const val PROPORTION_9_16 = "9:16"
    const val PROPORTION_3_4  = "3:4"
    const val PROPORTION_2_3  = "2:3"
    const val PROPORTION_1_1  = "1:1"
    const val PROPORTION_3_2  = "3:2"
    const val PROPORTION_4_3  = "4:3"
    const val PROPORTION_16_9 = "16:9"
    const val PROPORTION_9_21 = "9:21"
    const val PROPORTION_21_9  = "21:9"
    const val PROPORTION_AUTO = "智能尺寸"

    /**
     * getAllProportion returns this list itself, so a caller that adds or removes items changes
     * what every later call sees.
     */
    private val AllProportion  = arrayListOf<String>()

    const val PROPORTION_AUTO_SIZE     = -1
    const val PROPORTION_AUTO_WIDTH    = 1620
    const val PROPORTION_AUTO_HEIGHT   = 1920

    fun getAllProportion(): ArrayList<String> {
        // The list is filled only while empty, with 3:4 first, and it leaves out 9:21, 21:9 and
        // the auto label.
        if (AllProportion.size == 0){
            AllProportion.add(PROPORTION_3_4)
            AllProportion.add(PROPORTION_9_16)
            AllProportion.add(PROPORTION_2_3)
            AllProportion.add(PROPORTION_1_1)
            AllProportion.add(PROPORTION_3_2)
            AllProportion.add(PROPORTION_4_3)
            AllProportion.add(PROPORTION_16_9)
        }
        return AllProportion
    }




    private val sMap = HashMap<Float,String>()
    fun getProportion(w:Int,h:Int):String{
        // A zero height is replaced by 1024 so the ratio never divides by zero. For example,
        // (1024, 0) becomes (1024, 1024), ratio 1.0, which returns "1:1".
        if (h == 0){
            return getProportion(w,1024)
        }
        if (sMap.size == 0){
            sMap[0.5625f] = PROPORTION_9_16
            sMap[0.75f]   = PROPORTION_3_4
            sMap[0.66666667f] = PROPORTION_2_3
            sMap[1.0f] = PROPORTION_1_1
            sMap[1.5f] = PROPORTION_3_2
            sMap[1.3333334f] = PROPORTION_4_3
            sMap[1.7777778f] = PROPORTION_16_9
            // 0.84375 equals 1620/1920, the auto width over the auto height, so sizes between 3:4
            // and 1:1 can resolve to the auto label.
            sMap[0.84375f] = PROPORTION_AUTO
        }
        var shortD: Float?=null
        var retS:String = ""
        // Keeps the key closest to w/h. For example, 1080 by 1920 gives 0.5625, a distance of 0,
        // and returns "9:16" at once. Only a strictly smaller distance replaces the best, and
        // HashMap order is not fixed, so a tie goes to whichever key comes first.
        sMap.keys.forEach {
            val d = abs(it - (w.toFloat()/h.toFloat()))
            if (shortD == null){
                shortD = d
                retS = sMap[it]?:""
            }else if (d < shortD!!){
                shortD = d
                retS = sMap[it]?:""
            }
            if (shortD == 0.0f){
                return retS
            }
        }
        return retS
    }

    private val sMapW = HashMap<String,Int>()
    fun getProportionWidth(bl:String):Int{
        if (sMapW.isEmpty()){
            sMapW[PROPORTION_9_16]  = 720
            sMapW[PROPORTION_3_4]   = 768
            sMapW[PROPORTION_2_3]   = 768
            sMapW[PROPORTION_1_1]   = 1024
            sMapW[PROPORTION_3_2]   = 1152
            sMapW[PROPORTION_4_3]   = 1024
            sMapW[PROPORTION_16_9]  = 1280
        }
        // Unknown labels, including 9:21, 21:9 and the auto label, fall back to 1024.
        return sMapW[bl]?:1024
    }


    private val sMapH = HashMap<String,Int>()
    fun getProportionHeight(bl:String):Int{
        if (sMapH.isEmpty()){
            sMapH[PROPORTION_9_16] = 1280
            sMapH[PROPORTION_3_4]  = 1024
            sMapH[PROPORTION_2_3]  = 1152
            sMapH[PROPORTION_1_1]  = 1024
            sMapH[PROPORTION_3_2]  = 768
            sMapH[PROPORTION_4_3]  = 768
            sMapH[PROPORTION_16_9] = 720
        }
        return sMapH[bl]?:1024
    }

    private val sMapImage1W = HashMap<String,Int>()
    fun getImage1ProportionWidth(bl:String):Int{
        if (sMapImage1W.isEmpty()){
            sMapImage1W[PROPORTION_AUTO] = PROPORTION_AUTO_WIDTH
            sMapImage1W[PROPORTION_3_2]  = 1536
            sMapImage1W[PROPORTION_2_3] = 1024
            sMapImage1W[PROPORTION_1_1] = 1024
        }
        return sMapImage1W[bl]?:1024
    }

    private val sMapImage1H = HashMap<String,Int>()
    fun getImage1ProportionHeight(bl:String):Int{
        if (sMapImage1H.isEmpty()){
            sMapImage1H[PROPORTION_AUTO] = PROPORTION_AUTO_HEIGHT
            sMapImage1H[PROPORTION_3_2]  = 1024
            sMapImage1H[PROPORTION_2_3]  = 1536
            sMapImage1H[PROPORTION_1_1]  = 1024
        }
        return sMapImage1H[bl]?:1024
    }


    private val sMapKontextW = HashMap<String,Int>()
    fun getKontextProportionWidth(bl:String):Int{
        if (sMapKontextW.isEmpty()){
            // The auto label maps to -1, PROPORTION_AUTO_SIZE, rather than a real width, while an
            // unknown label gets 1620.
            sMapKontextW[PROPORTION_AUTO]   = PROPORTION_AUTO_SIZE
            sMapKontextW[PROPORTION_1_1]    = 1024
            sMapKontextW[PROPORTION_2_3]    = 768
            sMapKontextW[PROPORTION_3_2]    = 1152
            sMapKontextW[PROPORTION_3_4]    = 768
            sMapKontextW[PROPORTION_4_3]    = 1024
            sMapKontextW[PROPORTION_9_16]   = 720
            sMapKontextW[PROPORTION_16_9]   = 1280
            sMapKontextW[PROPORTION_9_21]  = 720
            sMapKontextW[PROPORTION_21_9]  = 1680
        }
        return sMapKontextW[bl]?:PROPORTION_AUTO_WIDTH
    }

    private val sMapKontextH = HashMap<String,Int>()
    fun getKontextProportionHeight(bl:String):Int{
        if (sMapKontextH.isEmpty()){
            sMapKontextH[PROPORTION_AUTO]   = PROPORTION_AUTO_SIZE
            sMapKontextH[PROPORTION_1_1]    = 1024
            sMapKontextH[PROPORTION_2_3]    = 1152
            sMapKontextH[PROPORTION_3_2]    = 768
            sMapKontextH[PROPORTION_3_4]    = 1024
            sMapKontextH[PROPORTION_4_3]    = 768
            sMapKontextH[PROPORTION_9_16]   = 1280
            sMapKontextH[PROPORTION_16_9]   = 720
            sMapKontextH[PROPORTION_9_21]  = 1680
            sMapKontextH[PROPORTION_21_9]  = 720
        }
        // An unknown label falls back to 1920, yet the auto label itself returns -1 from the map.
        return sMapKontextH[bl]?:PROPORTION_AUTO_HEIGHT
    }
}
