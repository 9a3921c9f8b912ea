/*
 * Android activity whose behaviour comes entirely from Capacitor's BridgeActivity, adding no
 * members of its own.
 */
package com.telrifen.rummagehunter;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
