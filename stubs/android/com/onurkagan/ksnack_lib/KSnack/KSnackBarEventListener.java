package com.onurkagan.ksnack_lib.KSnack;

/** Stand-in for KSnack's event listener (com.github.onurkagan:KSnack), not served by any registry. */
public interface KSnackBarEventListener {

    void showedSnackBar();

    void stoppedSnackBar();
}
