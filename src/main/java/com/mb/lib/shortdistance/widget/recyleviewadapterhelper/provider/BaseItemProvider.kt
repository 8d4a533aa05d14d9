/*
 * Declares an abstract generic class with no members.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.provider

abstract class BaseItemProvider<T>
