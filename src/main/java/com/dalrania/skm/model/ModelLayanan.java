package com.dalrania.skm.model;

import com.dalrania.skm.retrofit.value.ValuePertanyaan;

/**
 * One layanan of showLayanan. ValuePertanyaan already describes a layanan with the same keys, so
 * this names it for the callers that list services.
 */
public class ModelLayanan extends ValuePertanyaan {
}
