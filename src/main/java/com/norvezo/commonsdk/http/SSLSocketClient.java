/*
 * Declares a class with no members or behavior.
 */
package com.norvezo.commonsdk.http;

public class SSLSocketClient {

}
