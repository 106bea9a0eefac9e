package com.dalrania.skm.model;

import com.dalrania.skm.db_lokal.TableResponden.TableResponden;

/**
 * A respondent read back from the local table; TableResponden holds its fields and accessors.
 */
public class ModelResponden extends TableResponden {
}
