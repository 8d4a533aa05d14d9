package com.mb.lib.nav.lib.base.util.json

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2

/** The JSON text of this object ("" when it can't be written). */
fun Any?.toJson(): String = JsonUtil2.toJson(this)
