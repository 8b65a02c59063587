/*
 * Integer constants, implicitly public static final, inherited by any type implementing the
 * interface.
 */
package com.hy.shucn;

public interface ErrorCodes {
    int CODE_0 = 0;
    int CODE_1  = 1;
    
    int CODE_2 = 2;
    
    int CODE_3 = 3;
    
    int CODE_13 = 13;
    
    int CODE_21 = 21;
    
    int CODE_25 = 25;
    
    int CODE_26 = 26;
    
    int CODE_27 = 27;
}
