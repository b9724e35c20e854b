/*
 * Stand-in for "transsdk", one of the libraries the media SDK loads before its core (yymedia.c);
 * the media device is not rebuilt, and the SDK calls nothing of it directly.
 */
int transsdk_loaded = 1;
