/*
 * Creates an object of type T for an activity and reports T's class.
 */
package com.zenderia.app.perform;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

public interface ObjectFactory<T> {
    @NotNull
    Class<T> type();

    T create(@NotNull AppCompatActivity activity);
}
