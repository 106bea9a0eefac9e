package com.dalrania.skm.retrofit.value;

/**
 * Reply to saran; nothing of it is read.
 */
public class ValueSaran {
}
