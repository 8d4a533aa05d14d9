/*
 * Abstract base that extends the library's PositiveButton without adding members.
 */
package com.mb.lib.nav.lib.common.bean.dialog

import com.mb.lib.dialog.common.button.PositiveButton

abstract class BasePositiveButton : PositiveButton()
