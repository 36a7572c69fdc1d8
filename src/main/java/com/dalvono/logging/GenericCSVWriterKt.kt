package com.dalvono.logging
