package com.evbevio.xingliu.track
