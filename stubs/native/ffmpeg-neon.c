/*
 * Stand-in for "ffmpeg-neon", one of the libraries the media SDK loads before its core (yymedia.c);
 * the media device is not rebuilt, and the SDK calls nothing of it directly.
 */
int ffmpeg_neon_loaded = 1;
