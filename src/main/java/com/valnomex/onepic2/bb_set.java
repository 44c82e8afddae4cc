/*
 * Declares an empty class with no fields or methods.
 */
package com.valnomex.onepic2;

class bb_set{
}
