package com.zenderia.app.read;

import android.view.ViewGroup;

import i.c.b.e_2;

/**
 * Single-method callback that receives a parent ViewGroup to bind a footer into.
 */
public
interface ViewGroupCallback {

	void bindFooter(@e_2 ViewGroup parent);
}
