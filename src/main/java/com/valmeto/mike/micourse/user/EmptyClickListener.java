/*
 * Click listener whose empty body leaves clicks on its view with no effect.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // eat your click.
    }
}
