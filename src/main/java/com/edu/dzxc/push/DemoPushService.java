/*
 * Subclasses the push SDK's PushService unchanged, inheriting all its behaviour.
 */
package com.edu.dzxc.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {

}
