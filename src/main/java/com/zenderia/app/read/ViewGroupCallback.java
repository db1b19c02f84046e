/*
 * Single-method callback that receives a non-null parent ViewGroup for footer binding.
 */
package com.zenderia.app.read;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public
interface ViewGroupCallback {

	void bindFooter(@NotNull ViewGroup parent);
}
