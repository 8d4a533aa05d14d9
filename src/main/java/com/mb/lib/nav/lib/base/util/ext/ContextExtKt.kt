/*
 * Builds a Fragment of type T by loading its class through the context's class loader with
 * FragmentFactory, then calling its public no-arg constructor. When args is non-null, it becomes
 * the fragment's arguments.
 */
package com.mb.lib.nav.lib.base.util.ext

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * 替代Fragment自动生成的newInstance(args)方法
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    return this.classLoader.let {
        FragmentFactory.loadFragmentClass(it, T::class.java.name)
    }.getConstructor().newInstance().apply fragment@{
        // When args is null, arguments stay unset.
        args?.apply {
            // 这里记得保护下Fragment的ClassLoader，防止出现非相同的ClassLoader的加载
            classLoader = this@fragment.javaClass.classLoader
            arguments = this@apply
        }
    } as T
}
