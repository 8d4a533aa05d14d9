package com.solnorix.dialog

/** The dialog library's base dialog under its other name. */
typealias AbsWLQQDialog = BaseDialog
