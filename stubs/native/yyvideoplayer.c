/*
 * Stand-in for "yyvideoplayer", one of the libraries the media SDK loads before its core (yymedia.c);
 * the media device is not rebuilt, and the SDK calls nothing of it directly.
 */
int yyvideoplayer_loaded = 1;
