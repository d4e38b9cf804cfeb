// Stand-in for GridPasswordView's PasswordType.
package com.jungly.gridpasswordview;

public enum PasswordType {
    NUMBER, TEXT
}
