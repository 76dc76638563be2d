package com.evbevio.xingliu.utils

object NumberUtil {

    /**
     * 将数字计算单位后本地化转换为字符串，并限制最大位数和小数位数
     * @param number 数字
     * @return 转换后的字符串
     */

    fun formatNumber(number: Int): String {
        // Numbers below zero are also shown as plain digits. Example: 52000 gives "5.2万".
        return if (number < 10000) {
            // 小于一万，直接显示数字
            number.toString()
        } else if (number < 1000000) {
            // 小于一百万，显示例如  5.2万
            String.format("%.1f万", number / 10000.0f)
        } else {
            // 大于等于一百万，显示例如  99万+
            "99万+"
        }

    }
}
