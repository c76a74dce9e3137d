package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * The customer's attestation. It is filled by the login part of the app, which is not here.
 */
public class Attestation implements Serializable {
}
