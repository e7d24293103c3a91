package com.solnevex.library.widget.date.listener;

import android.view.View;

/** Lets the caller wire the buttons of the picker's own layout (setLayoutRes) once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
