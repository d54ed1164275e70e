package com.ixdenix.driver.ui

import com.ixdenix.driver.data.network.ApiCallBack
import java.lang.reflect.Proxy

/**
 * An implementation of the interface [type] that adds "name(args)" to [calls] for each call, its
 * ApiCallBack left out, and answers with [answer] (the view's isViewAlive answers true, so
 * presenters keep talking to it).
 */
fun <T> recorder(type: Class<T>, calls: MutableList<String>, answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val list = args?.toList() ?: emptyList()
        if (method.name == "isViewAlive") return@newProxyInstance true
        calls += method.name + list.filterNot { it is ApiCallBack<*> }.joinToString(",", "(", ")")
        answer(method.name, list)
    })
