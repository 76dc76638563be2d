package com.evbevio.xingliu

interface Share {
    companion object {
        /**
         * "com.evbevio.xingliu" plus this suffix gives APP_AUTHORITIES; keep both matching.
         */
        const val FILE_PROVIDER = ".provider"
    }
}
