/*
 * Abstract base that extends the library's NegativeButton without adding members.
 */
package com.mb.lib.nav.lib.common.bean.dialog

import com.mb.lib.dialog.common.button.NegativeButton

abstract class BaseNegativeButton : NegativeButton()
