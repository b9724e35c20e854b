package checkparam

/**
 * Parameters of a gift send that the checks before sending look at; a failed check posts them
 * back in its OnCheckParamFailEvent.
 */
interface CheckParams
