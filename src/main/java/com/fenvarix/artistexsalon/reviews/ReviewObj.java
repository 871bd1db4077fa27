/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.fenvarix.artistexsalon.reviews;

public class ReviewObj {
}
