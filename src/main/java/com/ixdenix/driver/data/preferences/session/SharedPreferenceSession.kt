/*
 * Declares no members beyond those it takes from Session.
 */
package com.ixdenix.driver.data.preferences.session

interface SharedPreferenceSession : Session
